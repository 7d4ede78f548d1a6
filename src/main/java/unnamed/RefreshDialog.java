package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.weather.R;

/** "No network" dialog: retry or close. */
public class RefreshDialog extends Dialog {
    private Callback callback;

    public interface Callback {
        void onRetry();

        void onClose();
    }

    public RefreshDialog(Activity activity) {
        super(activity);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = DimensionUtils.dpToPx(20f);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText(R.string.weather_refresh_offline);
        layout.addView(message);
        Button retry = new Button(getContext());
        retry.setId(R.id.btn_refresh_retry);
        retry.setText(R.string.weather_refresh_retry);
        retry.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onRetry();
            }
        });
        layout.addView(retry);
        Button close = new Button(getContext());
        close.setId(R.id.btn_refresh_close);
        close.setText(R.string.weather_refresh_close);
        close.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onClose();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }
}
