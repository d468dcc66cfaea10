package app.weapon.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorvovio.weaponssounds.MainActivity;
import com.dorvovio.weaponssounds.R;

/**
 * Confirm button of the picker. It requires exactly four chosen weapons, then replaces the content
 * with a WeaponGroupFragment that receives the ids. Otherwise it shows a toast.
 */
public final class ConfirmClick implements View.OnClickListener {

    public final WeaponGridAdapter adapter;
    public final Dialog dialog;
    public final Context context;

    public ConfirmClick(WeaponGridAdapter adapter, Dialog dialog, Context context) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Slots never hold duplicates and there are four of them, so a size of 4 means every slot
        // is filled.
        if (adapter.selected.size() == 4) {
            dialog.dismiss();

            androidx.fragment.app.c0_2 fragmentManager = ((androidx.fragment.app.q_2) context).fragmentManager();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.b = R.anim.maker_enter;
            transaction.c = 0;
            transaction.d = 0;
            transaction.e_4 = R.anim.maker_ex;

            androidx.fragment.app.Fragment fragment = new WeaponGroupFragment();
            Bundle bundle = new Bundle();
            // Ids are passed in the order they were picked, under key "a".
            bundle.putIntegerArrayList("a", adapter.selected);
            fragment.Z(bundle);
            transaction.f(R.id.lay, fragment, null, 1);
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = null;
            transaction.d();

            ((MainActivity) context).setMoreVisible(false);
        } else {
            Toast.makeText(context, adapter.getContext().getResources().getString(R.string.chs_fur), Toast.LENGTH_SHORT).show();
        }
    }
    
}
