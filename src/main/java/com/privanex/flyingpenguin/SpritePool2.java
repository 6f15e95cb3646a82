package com.privanex.flyingpenguin;

// The int type parameter selects the kind of sprites in the pool.
public final class SpritePool2
        extends
          org.andengine.util.adt.pool.GenericPool {
    /**
     * 0 selects obstacle sprites. Any other value selects item sprites when sprites are allocated,
     * obtained and recycled.
     */
    public final int type;

    public SpritePool2(
            MainActivity activity,
            org.andengine.opengl.texture.region.TiledTextureRegion aTextureRegion,
            int type
        )
        // 0. Obstacles sprite pool
        // 1. Items sprite pool
    { // Constructor method
        super();

        this.type = type;
        switch (type) {
            default: // Obstacles sprite pool
                // A final field must be assigned on every path, so each branch sets it. The
                // texture region is only checked for null and is never stored.
                this.activity = activity;
                if (aTextureRegion == null)
                { // Logical condition
                    throw new IllegalArgumentException(
                            "The texture region must not be NULL");
                } // Logical condition
            break;
            case 1: // Items sprite pool
                this.activity = activity;
                if (aTextureRegion == null)
                { // Logical condition
                    throw new IllegalArgumentException(
                            "The texture region must not be NULL");
                } // Logical condition
            break;
        }
    } // Constructor method

    //    Called, when a sprite is obtained, but no sprites are available in the pool
    @Override
    protected final Object onAllocatePoolItem() {
        switch (type)
        { // polymorphism switcher
            // Each new sprite is attached to the game scene once, here. So gameScene must exist
            // before the first obtain.
            case 0: // Obstacles sprite pool
            {
                final AnimatedObstacleSprite result =
                        new AnimatedObstacleSprite(
                                activity,
                                activity.vboManager
                        );
                activity.gameScene.attachChild(result);
                return result;
            }
            default: // Items sprite pool
            {
                final ItemSprite result = new ItemSprite(
                        activity,
                        activity.vboManager
                );
                activity.gameScene.attachChild(result);
                return result;
            }
        } // polymorphism switcher
    }

    @Override
    protected final void onHandleObtainItem(
            final Object pItem
    )
    { // Method
//        Called, when a sprite was obtained
        switch (type)
        { // polymorphism switcher
            // reset makes a hidden recycled sprite visible again and lets it update.
            case 0: // Obstacles sprite pool
                ((AnimatedObstacleSprite) pItem).reset();
            break;
            default: // Items sprite pool
                ((ItemSprite) pItem).reset();
            break;
        } // polymorphism switcher
    } // Method

    @Override
    protected final void onHandleRecycleItem(
            final Object pItem
    )
    { // Method
    // Called, when a sprite was recycled
        switch (type)
        { // polymorphism switcher
            // The sprite stays attached to the scene. It only stops updating, is hidden and is
            // dropped from fanItems.
            case 0: // Obstacles sprite pool
            {
                AnimatedObstacleSprite
                    e = ((AnimatedObstacleSprite) pItem);
                e.setIgnoreUpdate(true);
                e.setVisible(false);
//            Removed the obstacle from the list
                activity.fanItems.remove(e);
            }
            break;
            default: // Items sprite pool
            {
                // Same as obstacles, but the sprite is dropped from springItems.
                ItemSprite e = ((ItemSprite) pItem);
                e.setIgnoreUpdate(true);
                e.setVisible(false);
//        Removed the item from the list
                activity.springItems.remove(e);
            }
            break;
        } // polymorphism switcher
    } // Method

    final MainActivity activity;
} // class
