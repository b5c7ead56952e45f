/*
 * Stand-in for AnyLayer 2.5 (not served): a layer over the activity with a content view, a
 * background colour, gravity, outside-touch cancel, in and out animators, a data binder, clicks
 * and dismiss.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {
    private final Activity activity;
    private final SparseArray<LayerManager.OnLayerClickListener> clicks = new SparseArray<>();
    private int contentLayoutId;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private LayerManager.IAnim contentAnim;
    private LayerManager.IDataBinder dataBinder;
    private FrameLayout container;
    private View content;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Activity activity) {
        return new AnyLayer(activity);
    }

    public AnyLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        this.dataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClick(viewId, (layer, view) -> layer.dismiss());
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) content.findViewById(viewId);
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setClickable(true);
        if (cancelableOnTouchOutside) {
            container.setOnClickListener(v -> dismiss());
        }
        content = LayoutInflater.from(activity).inflate(contentLayoutId, container, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = gravity;
        container.addView(content, params);
        decor.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        for (int i = 0; i < clicks.size(); i++) {
            LayerManager.OnLayerClickListener listener = clicks.valueAt(i);
            content.findViewById(clicks.keyAt(i)).setOnClickListener(v -> listener.onClick(this, v));
        }
        if (contentAnim != null) {
            contentAnim.inAnim(content).start();
        }
    }

    public void dismiss() {
        if (container == null || container.getParent() == null) {
            return;
        }
        Animator out = contentAnim == null ? null : contentAnim.outAnim(content);
        if (out == null) {
            ((ViewGroup) container.getParent()).removeView(container);
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            }
        });
        out.start();
    }
}
