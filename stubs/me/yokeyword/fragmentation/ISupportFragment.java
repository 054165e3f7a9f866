// Stand-in for Fragmentation's ISupportFragment (not served): what the activity asks of a screen in its stack.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** True when the screen has handled the back press itself. */
    boolean onBackPressedSupport();

    /** Takes the screen off its stack and shows the one beneath it. */
    void pop();
}
