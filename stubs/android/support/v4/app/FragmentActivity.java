// Stand-in for the support library's FragmentActivity, which ClassicsHeader tests its context against: the AndroidX FragmentActivity.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
