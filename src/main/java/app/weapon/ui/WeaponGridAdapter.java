/*
 * Adapter for the weapon-picker dialog: each grid cell shows a weapon image, and tapping it places
 * the weapon in the first of four free slots on the dialog. The slot arrays and the selected list
 * are shared with ClearSlotClick, which empties a slot, and ConfirmClick, which adds a
 * WeaponGroupFragment once four are chosen; DismissClick closes the dialog. The constructor needs
 * the dialog's content already set, since it looks up the slot and button views there.
 */
package app.weapon.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovio.weaponssounds.R;

import java.util.ArrayList;

public class WeaponGridAdapter extends ArrayAdapter<Integer> {
    /**
     * Chosen weapon ids in the order they were picked; it holds at most four, one per filled slot.
     */
    public ArrayList<Integer> selected;
    public Context context;
    public Integer[] items;
    public ImageView[] slotImages;
    public ImageButton[] slotButtons;
    /**
     * Slot state kept in parallel with the slot views; slotWeapons starts at -1 and keeps a
     * cleared slot's old id until it is filled again.
     */
    public boolean[] slotEmpty;
    public int[] slotWeapons;


    public WeaponGridAdapter(Context context, Integer[] items, final Dialog dialog) {

        super(context, R.layout.grp_item, items);
        this.selected = new ArrayList<>();
        this.slotImages = new ImageView[4];
        this.slotButtons = new ImageButton[4];
        this.slotEmpty = new boolean[4];
        this.slotWeapons = new int[4];
        this.context = context;
        this.items = items;

        int[] imgIds = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        int[] clsBtnIds = {R.id.cls1, R.id.cls2, R.id.cls3, R.id.cls4};

        for (int i = 0; i < 4; i++) {
            slotImages[i] = dialog.findViewById(imgIds[i]);
            slotButtons[i] = dialog.findViewById(clsBtnIds[i]);
            slotEmpty[i] = true;
            slotWeapons[i] = -1;
            slotButtons[i].setVisibility(View.INVISIBLE);

            slotButtons[i].setOnClickListener(new ClearSlotClick(WeaponGridAdapter.this, i));
        }

        dialog.findViewById(R.id.ys).setOnClickListener(new ConfirmClick(WeaponGridAdapter.this, dialog, context));

        dialog.findViewById(R.id.no).setOnClickListener(new DismissClick(dialog));
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh item view is inflated for every call; convertView is not reused.
        View itemView = inflater.inflate(R.layout.grp_item, parent, false);

        ImageView imageView = itemView.findViewById(R.id.grpimg);
        @SuppressLint("DiscouragedApi")
        int resId = getContext().getResources().getIdentifier(
                "im" + items[position],
                "drawable", getContext().getPackageName()
        );
        imageView.setImageResource(resId);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = items[position];
                @SuppressLint("DiscouragedApi")
                int resImgId = getContext().getResources().getIdentifier(
                        "w" + id,
                        "drawable", getContext().getPackageName()
                );

                // Put the weapon into the first free slot unless it is already chosen
                for (int i = 0; i < 4; i++) {
                    // Only the first free slot is considered: a duplicate there shows the ext_wep
                    // message, and with all four slots filled a tap does nothing. After clearing
                    // the second of four filled slots, the next pick fills that second slot but is
                    // appended to selected, so selected no longer follows slot order.
                    if (slotEmpty[i]) {
                        if (!selected.contains(id)) {
                            slotImages[i].setImageResource(resImgId);
                            slotEmpty[i] = false;
                            slotButtons[i].setVisibility(View.VISIBLE);
                            slotWeapons[i] = id;
                            selected.add(id);
                        } else {
                            Toast.makeText(context, getContext().getResources().getString(R.string.ext_wep), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                }
            }
        });

        return itemView;
    }
}
