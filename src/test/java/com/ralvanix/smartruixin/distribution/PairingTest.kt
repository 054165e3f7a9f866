package com.ralvanix.smartruixin.distribution

import com.ralvanix.smartruixin.AppRule
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @get:Rule val app = AppRule()

    /** A fresh user with one home, logged in; returns the home's id. */
    private fun signedInHome(): String {
        val u = AppRule.newUser()
        val t = AppRule.post("login", null, "username", u[0], "password", u[1], "appVersion", "t", "platform", "Android")
            .getAsJsonObject("d").get("token").asString
        val hid = AppRule.post("createHome", t, "name", "H", "position", "", "lat", "", "log", "").getAsJsonObject("d").get("homeId").asString
        app.startCore()
        app.login(u[0], u[1])
        return hid
    }

    @Test
    fun explore() {
        signedInHome()
        app.tab(0)
        app.click(R.id.addTouch)
        app.top(PeiNetScreen::class.java)
        app.idleFor(1000)
        app.waitUntil { app.texts().contains("网关") }
        app.idleFor(500)
        println("TEXTS:\n" + app.texts())
    }
}
