/*
 * Gauge test screen: the seek bar shows its value as text while it moves, and the OK button sends
 * that same value to the fuel, RPM and speed gauges at once. Views are found by id in onCreate,
 * with no injection or binding library.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.playground;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

import java.util.Locale;

public class SpeedMeterPlaygroundActivity extends AppCompatActivity {
    private FuelGauge mFuelSpeedometer;
    private Button mOk;
    private SeekBar mSeekBar;
    private TextView mTextSpeed;
    private SpeedGauge mSpeedGauge;
    private RpmGauge mRpmGauge;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedmeters);

        // Each cast throws ClassCastException if the layout puts another view type under that id;
        // a missing id gives null and a later NullPointerException.
        mFuelSpeedometer = (FuelGauge) findViewById(R.id.installation_virtual_cluster_fuel_gauge);
        mRpmGauge = (RpmGauge) findViewById(R.id.installation_virtual_cluster_rpm_gauge);
        mSpeedGauge = (SpeedGauge) findViewById(R.id.installation_virtual_cluster_speed_gauge);
        mSeekBar = (SeekBar) findViewById(R.id.seekBarSpeed);
        mOk = (Button) findViewById(R.id.ok);
        mTextSpeed = (TextView) findViewById(R.id.textSpeed);

        // Gauges change only when OK is pressed, not while sliding; with progress 80, each of the
        // three gauges gets speedTo(80).
        mOk.setOnClickListener(view -> {
            mFuelSpeedometer.speedTo(mSeekBar.getProgress());
            mRpmGauge.speedTo(mSeekBar.getProgress());
            mSpeedGauge.speedTo(mSeekBar.getProgress());
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Formats with the default locale, so the digits follow that locale's numbering;
                // under English, progress 80 shows as 80.
                mTextSpeed.setText(String.format(Locale.getDefault(),"%d", progress));
            }

            // Required by the listener interface; touch start and stop need no handling here.
            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
