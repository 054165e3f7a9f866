package com.ralvanix.dpwork.dialog;

import com.github.florent37.viewanimator.AnimationListener;

/**
 * A dialog that can be closed and tell when it is gone: cb, when not null, runs after the close.
 */
public interface DialogCloseListener {
    void close(AnimationListener.Stop cb);
}
