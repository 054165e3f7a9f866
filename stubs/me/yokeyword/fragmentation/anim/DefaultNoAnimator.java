// Stand-in for Fragmentation's DefaultNoAnimator (not served): the choice of no transition.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
}
