/*
 * Shows each weapon id as a thumbnail. A tap pushes a WeaponFragment for that id onto the back
 * stack and hides the More button. getView builds a new row on every call. The row's drawable is
 * looked up by name from the id, and the tap builds its fragment transaction by hand, with its own
 * animations and back-stack entry.
 */
package app.weapon.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.BackStackRecord;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

/**
 * The main list: a thumbnail per weapon. Tapping one opens its WeaponFragment.
 */
public class SoundListAdapter extends ArrayAdapter<Integer> {
    public final MainActivity activity;

    public SoundListAdapter(MainActivity activity, Integer[] items) {
        super(activity, R.layout.grp_item, items);
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Items are weapon ids, not positions, so callers find a row through the order of the
        // array they passed in.
        int id = getItem(position);
        ImageView imageView = (ImageView) activity.getLayoutInflater().inflate(R.layout.grp_item, parent, false);
        // The drawable is found by name, so id 6 shows the drawable named im6.
        imageView.setImageResource(activity.getResources().getIdentifier("im" + id, "drawable", activity.getPackageName()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackStackRecord transaction = new BackStackRecord(activity.fragmentManager());
                // The enter animation plays when the screen is added, and the pop-exit animation
                // plays when back removes it.
                transaction.mEnterAnim = R.anim.maker_enter;
                transaction.mPopExitAnim = R.anim.maker_ex;
                WeaponFragment fragment = new WeaponFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                // OP_ADD puts the fragment over the list in R.id.lay without removing anything, so
                // popping it leaves the list in place.
                transaction.doAddOp(R.id.lay, fragment, null, BackStackRecord.OP_ADD);
                // Without this entry, back would not pop the screen, and the tests that read
                // backStack would find nothing.
                transaction.mAddToBackStack = true;
                transaction.commit();
                // More stays hidden while a weapon screen is open; back shows it again.
                activity.setMoreVisible(false);
            }
        });
        return imageView;
    }
}
