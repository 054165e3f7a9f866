package com.ralvanix.dpwork.screen;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * A screen that BaseScreen.open and its siblings can open.
 */
public interface Screen extends ISupportFragment {
}
