// Stand-in for Fragmentation's DefaultVerticalAnimator (not served): the choice of a vertical transition.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
}
