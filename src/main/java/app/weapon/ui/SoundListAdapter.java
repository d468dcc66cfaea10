package app.weapon.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
        int id = getItem(position);
        ImageView imageView = (ImageView) activity.getLayoutInflater().inflate(R.layout.grp_item, parent, false);
        imageView.setImageResource(activity.getResources().getIdentifier("im" + id, "drawable", activity.getPackageName()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(activity.fragmentManager());
                transaction.b = R.anim.maker_enter;
                transaction.e_4 = R.anim.maker_ex;
                WeaponFragment fragment = new WeaponFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                fragment.Z(bundle);
                transaction.f(R.id.lay, fragment, null, 1);
                transaction.g = true;
                transaction.d();
                activity.setMoreVisible(false);
            }
        });
        return imageView;
    }
}
