// Stand-in for Fragmentation's DefaultHorizontalAnimator (not served): the choice of a horizontal transition.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
