/*
 * Glide resource around a Drawable. It reports the drawable's runtime class and a byte-size
 * estimate for cache accounting, and it frees nothing when recycled.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class GlideDrawableResource extends DrawableResource<Drawable> {

    public GlideDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // getClass() gives the concrete runtime type, for example a BitmapDrawable subclass,
        // rather than the declared Drawable.
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int getSize() {
        // The estimate is four bytes per intrinsic pixel. For 10×20 that is 800. A width of -1
        // with a height of 100 gives -400, which is clamped up to 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
