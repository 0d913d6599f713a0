package result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The explicit intent for an activity class, with the extras when there are any.
 */
public final class IntentBuilder {
    private IntentBuilder() {
    }

    public static Intent build(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
