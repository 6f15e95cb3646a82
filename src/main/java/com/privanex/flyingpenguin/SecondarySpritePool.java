package com.privanex.flyingpenguin;

/**
 * Pool of HazardSprite objects, tracked in activity.rocketItems.
 */
public final class SecondarySpritePool extends org.andengine.util.adt.pool.GenericPool
{ // Class SecondarySpritePool
    final MainActivity activity;

    public SecondarySpritePool(
            MainActivity activity,
            org.andengine.opengl.texture.region.TiledTextureRegion aTextureRegion
    )
    { // Constructor method
        super();
        this.activity = activity;
        // The region is only checked for null, not stored.
        if (aTextureRegion == null)
        { // Logical condition
            throw new IllegalArgumentException("The texture region must not be NULL");
        } // Logical condition
    } // Constructor method

    //    Called, when a sprite is obtained, but no sprites are available in the pool
    @Override
    protected final Object onAllocatePoolItem() {
        // Created the rocket item
        final HazardSprite result =
                new HazardSprite(
                        activity,
                        activity.vboManager
                );
        // Attached once when created. A later recycle hides the sprite rather than detaching it.
        activity.gameScene.attachChild(result);
        return result;
    }

    @Override
    protected final void onHandleObtainItem(
            final Object pItem
    ) { //        Called, when a new rocket item was obtained
        ((HazardSprite) pItem).reset();
    }

    @Override
    protected final void onHandleRecycleItem(
            final Object pItem
    )
    { // Method
//        Called, when a rocket item was recycled
        {
            HazardSprite
                    e = ((HazardSprite) pItem);
            // It stops updating and is hidden, then leaves rocketItems so the list holds only live
            // hazards.
            e.setIgnoreUpdate(true);
            e.setVisible(false);
//        Removed the rocket item from the list
            activity.rocketItems.remove(e);
        }
    } // Method
} // class
