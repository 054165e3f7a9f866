// Stand-in for Fragmentation's SwipeBackFragment (not served): a screen that opens and closes screens on the activity's stack.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        _mActivity = requireActivity();
        super.onAttach(context);
    }

    /** The screen on top of the activity's stack. */
    public ISupportFragment getTopFragment() {
        List<Fragment> stack = stack(_mActivity.getSupportFragmentManager());
        return stack.isEmpty() ? null : (ISupportFragment) stack.get(stack.size() - 1);
    }

    public void start(ISupportFragment to) {
        launch(to, Integer.MAX_VALUE);
    }

    /** Starts the new screen in place of this one. */
    public void startWithPop(ISupportFragment to) {
        int i = stack(_mActivity.getSupportFragmentManager()).indexOf(this);
        launch(to, i < 0 ? Integer.MAX_VALUE : i);
    }

    /** Closes the screens above the topmost one of class target (and it too when includeTarget), then starts to. */
    public void startWithPopTo(ISupportFragment to, Class<?> target, boolean includeTarget) {
        List<Fragment> stack = stack(_mActivity.getSupportFragmentManager());
        int keep = Integer.MAX_VALUE;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == target) {
                keep = includeTarget ? i : i + 1;
                break;
            }
        }
        launch(to, keep);
    }

    /** Keeps the lowest keep screens, hides the top one of them and adds to above it, in the same container. */
    private void launch(ISupportFragment to, int keep) {
        FragmentManager fm = _mActivity.getSupportFragmentManager();
        List<Fragment> stack = stack(fm);
        keep = Math.min(keep, stack.size());
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment f : stack.subList(keep, stack.size())) t.remove(f);
        if (keep > 0) t.hide(stack.get(keep - 1));
        t.add(stack.get(stack.size() - 1).getId(), (Fragment) to).commitAllowingStateLoss();
    }

    @Override
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        List<Fragment> stack = stack(fm);
        int i = stack.indexOf(this);
        FragmentTransaction t = fm.beginTransaction().remove(this);
        if (i > 0 && i == stack.size() - 1) t.show(stack.get(i - 1));
        t.commitAllowingStateLoss();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    /** No swipe gesture here: the view is returned as it is. */
    public View attachToSwipeBack(View view) {
        return view;
    }

    public void hideSoftInput() {
        View decor = _mActivity.getWindow().getDecorView();
        ((InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(decor.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static List<Fragment> stack(FragmentManager fm) {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) if (f instanceof ISupportFragment) stack.add(f);
        return stack;
    }
}
