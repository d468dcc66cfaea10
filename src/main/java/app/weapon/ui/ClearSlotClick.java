/*
 * Empties one picker slot of a WeaponGridAdapter: resets its image, marks it free, hides its close
 * button and drops its weapon id from the selection.
 */
package app.weapon.ui;

import android.view.View;

import com.dorvovio.weaponssounds.R;

public final class ClearSlotClick implements View.OnClickListener {
    
    public final WeaponGridAdapter adapter;
    public final int slot;
    
    public ClearSlotClick(WeaponGridAdapter adapter, int slot) {
        this.adapter = adapter;
        this.slot = slot;
    }
    
    @Override
    public final void onClick(View v) {
        adapter.slotImages[slot].setImageResource(R.drawable.anym);
        adapter.slotEmpty[slot] = true;
        adapter.slotButtons[slot].setVisibility(View.INVISIBLE);
        // Boxing the id makes this call remove(Object), so the weapon id is removed rather than
        // the element at that index.
        adapter.selected.remove(new Integer(adapter.slotWeapons[slot]));
    }
    
}
