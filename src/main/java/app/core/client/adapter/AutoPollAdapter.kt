/*
 * Feeds the list a run of six pictures that seems to have no end: the adapter reports
 * Int.MAX_VALUE rows, and each position is bound to a picture chosen by taking the position modulo
 * six.
 */
package app.core.client.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.AutoListItemBinding

/**
 * The login screen's self-scrolling wall of device pictures: the pictures repeat without end, so
 * the AutoPollRecyclerView never reaches the last item.
 */
class AutoPollAdapter(private val activity: Activity) : RecyclerView.Adapter<AutoPollAdapter.Holder>() {
    private val images = intArrayOf(
        R.mipmap.tkd_icon_light, R.mipmap.main_curtain_open, R.mipmap.one_into_two_open,
        R.mipmap.main_power_on, R.mipmap.three_into_three_open, R.mipmap.icon_switch_on
    )

    class Holder(val item: AutoListItemBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AutoListItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    /**
     * Views are recycled, so this huge count costs no memory per row.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Position 7 gives 7 % 6 = 1, the second picture, so the six pictures repeat in order; the
        // binding's root takes setImageResource, so it is an image view.
        holder.item.root.setImageResource(images[position % images.size])
    }
}
