/*
 * Abstract base whose subclasses must implement initialize with an Android Context.
 */
package app.login2;

import android.content.Context;

public abstract class OneKeyLoginStep {
    public abstract void initialize(Context context);
}
