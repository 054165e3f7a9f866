// Stand-in for Fragmentation's FragmentAnimator (not served): names a screen's transition; this stand-in does not animate it.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
