package com.qualara.gamebox.myinterface;

/**
 * Gives all three OnItemClickListener callbacks empty bodies, so a subclass overrides only the
 * callbacks it needs; because it is abstract, it has to be subclassed.
 */
public abstract class OnItemClickListenerImp implements OnItemClickListener {
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemLongClick() {
    }

    @Override
    public void onItemClick(String gameId) {
    }
}
