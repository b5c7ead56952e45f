/* Stand-in for AnyLayer 2.5 (not served): the callbacks a layer takes. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View view);
    }
}
