/*
 * Maps an integer device type code to a matching operation screen and hands that screen to
 * MainScreen.only.open. Single-device routing passes only a screen class, while group routing
 * builds the screen instance itself around the GroupBean it is given. Where the two routes share a
 * code they pick the same kind of screen, for example 2001 opens LightScreen or LightGroupScreen.
 * An unknown code never throws; it falls back to a null screen on either route.
 */
package app.screen.dispatch

import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import com.ralvanix.smartruixin.screen.operation.AirConditionerScreen
import com.ralvanix.smartruixin.screen.operation.ArticleLampScreen
import com.ralvanix.smartruixin.screen.operation.CurtainScreen
import com.ralvanix.smartruixin.screen.operation.DebugScreen
import com.ralvanix.smartruixin.screen.operation.DoubleSwitchScreen
import com.ralvanix.smartruixin.screen.operation.FanScreen
import com.ralvanix.smartruixin.screen.operation.GatewayScreen
import com.ralvanix.smartruixin.screen.operation.HotWaterBottleScreen
import com.ralvanix.smartruixin.screen.operation.LightScreen
import com.ralvanix.smartruixin.screen.operation.NullOperationScreen
import com.ralvanix.smartruixin.screen.operation.ScenePanelScreen
import com.ralvanix.smartruixin.screen.operation.SingleSwitchScreen
import com.ralvanix.smartruixin.screen.operation.SmokeLampblackMachineScreen
import com.ralvanix.smartruixin.screen.operation.ThermometerScreen
import com.ralvanix.smartruixin.screen.operation.ThreeSwitchScreen
import com.ralvanix.smartruixin.screen.operation.WashingMachineScreen
import com.ralvanix.smartruixin.screen.operation.WaterHeaterScreen
import com.ralvanix.smartruixin.screen.operation.group.ArticleLampGroupScreen
import com.ralvanix.smartruixin.screen.operation.group.CurtainGroupScreen
import com.ralvanix.smartruixin.screen.operation.group.DoubleSwitchGroupScreen
import com.ralvanix.smartruixin.screen.operation.group.LightGroupScreen
import com.ralvanix.smartruixin.screen.operation.group.NullGroupOperationScreen
import com.ralvanix.smartruixin.screen.operation.group.ScenePanelGroupScreen
import com.ralvanix.smartruixin.screen.operation.group.SingleSwitchGroupScreen
import com.ralvanix.smartruixin.screen.operation.group.ThreeSwitchGroupScreen

object ScreenRouter {
    // Opens the operation screen that belongs to the given device type code
    fun openScreen(screenType: Int) {
        // Codes are matched exactly, so branch order does not matter because each code appears
        // once; for example 7002 selects DoubleSwitchScreen, while 7005 or 0 falls through to
        // NullOperationScreen.
        val screen = when (screenType) {
            1001 -> GatewayScreen::class.java
            8999 -> DebugScreen::class.java
            5001 -> WaterHeaterScreen::class.java
            4001 -> WashingMachineScreen::class.java
            9001 -> SmokeLampblackMachineScreen::class.java
            8001 -> ThermometerScreen::class.java
            2001 -> LightScreen::class.java
            2002 -> ArticleLampScreen::class.java
            6001 -> HotWaterBottleScreen::class.java
            6003 -> CurtainScreen::class.java
            6002 -> FanScreen::class.java
            7001 -> SingleSwitchScreen::class.java
            7002 -> DoubleSwitchScreen::class.java
            7003 -> ThreeSwitchScreen::class.java
            7004 -> ScenePanelScreen::class.java
            3001 -> AirConditionerScreen::class.java
            else -> NullOperationScreen::class.java
        }
        // Only the class is passed here, so no device data goes along with the request to open it.
        MainScreen.only.open(screen)
    }

    // Opens the group operation screen for the given device type code
    fun openGroupScreen(screenType: Int, groupBean: GroupBean) {
        // Only seven codes have group screens, so codes that open a dedicated single screen, such
        // as 1001 or 3001, land on NullGroupOperationScreen here; every branch receives the same
        // groupBean.
        val screen: BaseGroupOperationScreen<*> = when (screenType) {
            2001 -> LightGroupScreen(groupBean)
            2002 -> ArticleLampGroupScreen(groupBean)
            6003 -> CurtainGroupScreen(groupBean)
            7001 -> SingleSwitchGroupScreen(groupBean)
            7002 -> DoubleSwitchGroupScreen(groupBean)
            7003 -> ThreeSwitchGroupScreen(groupBean)
            7004 -> ScenePanelGroupScreen(groupBean)
            else -> NullGroupOperationScreen(groupBean)
        }
        // Unlike openScreen, this hands over an already constructed instance that holds the group.
        MainScreen.only.open(screen)
    }
}
