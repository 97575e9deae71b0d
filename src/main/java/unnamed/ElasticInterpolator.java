/*
 * Eases from 0 to 1 with a decaying oscillation: y = 2^(−10x)·sin((x − p/4)·2π/p) + 1, so y(0) = 0
 * and y(1) ≈ 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private float period;

    public ElasticInterpolator(float _period) {

        period = _period;
    }

    @Override
    public float getInterpolation(float input) {

        float x = input;
        double dy = Math.pow(2, -10 * x) * Math.sin((x - period / 4) * (2 * Math.PI) / period) + 1;
        return (float) dy;
    }
}
