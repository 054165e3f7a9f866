package lib.common.ui.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The tabs of a screen: every tab is added to one container of [manager] and only the selected
 * one is shown. Tab indexes follow the addTab order.
 */
class DpTabManager private constructor(private val containerId: Int, private val manager: FragmentManager) {
    private val tabs = ArrayList<Fragment>()
    private var selected = 0

    companion object {
        fun of(containerId: Int, manager: FragmentManager): DpTabManager = DpTabManager(containerId, manager)
    }

    fun addTab(tab: Fragment) {
        tabs.add(tab)
    }

    /** Adds all tabs at once, the first one shown and the others hidden. */
    fun create() {
        val transaction = manager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            transaction.add(containerId, tab)
            if (i != selected) transaction.hide(tab)
        }
        transaction.commitAllowingStateLoss()
    }

    /** Shows tab [index] and hides the one shown before. */
    fun select(index: Int) {
        if (index == selected) return
        manager.beginTransaction().hide(tabs[selected]).show(tabs[index]).commitAllowingStateLoss()
        selected = index
    }
}
