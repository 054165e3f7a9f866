/*
 * Opens a room picker from the group screen's empty view and, once a room is picked, makes it
 * GroupScreen's shared current room, updates the room label and reloads the groups for it.
 */
package com.ralvanix.smartruixin.screen.main

import android.view.View
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.databinding.GroupScreenLayoutBinding
import com.ralvanix.smartruixin.screen.operation.setting.SceneSelectRoomScreen

class SelectRoomClickListener(
    private val binding: GroupScreenLayoutBinding,
    private val screen: GroupScreen
) : View.OnClickListener {
    override fun onClick(v: View) {
        // SceneSelectRoomScreen needs a non-null id, so a missing id becomes an empty string
        // before it is passed.
        if (GroupScreen.currentRoom.roomId == null) {
            GroupScreen.currentRoom.roomId = ""
        }
        SceneSelectRoomScreen(false, GroupScreen.currentRoom.roomId!!,
            object : SceneSelectRoomScreen.RoomSelectListener {
                override fun onRoomSelected(roomBean: RoomBean) {
                    GroupScreen.currentRoom = roomBean
                    binding.selectRoomTv.text = GroupScreen.currentRoom.name
                    screen.refreshGroups()
                }
            }).open(screen.fragmentManager)
    }

}
