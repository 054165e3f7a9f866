// Stand-in for Fragmentation's SupportActivity (not served): hosts a stack of ISupportFragments in one container.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment root) {
        getSupportFragmentManager().beginTransaction().add(containerId, (Fragment) root).commit();
    }

    /** The top screen gets the back press first; if it leaves it, onBackPressedSupport handles it. */
    @Override
    public void onBackPressed() {
        List<ISupportFragment> stack = stack();
        if (stack.isEmpty() || !stack.get(stack.size() - 1).onBackPressedSupport()) onBackPressedSupport();
    }

    /** Pops the top screen, or finishes the activity when only the root is left. */
    public void onBackPressedSupport() {
        List<ISupportFragment> stack = stack();
        if (stack.size() > 1) stack.get(stack.size() - 1).pop();
        else finish();
    }

    private List<ISupportFragment> stack() {
        List<ISupportFragment> stack = new ArrayList<>();
        for (Fragment f : getSupportFragmentManager().getFragments())
            if (f instanceof ISupportFragment) stack.add((ISupportFragment) f);
        return stack;
    }
}
