/*
 * Static math helpers for clamping, min/max, interpolation, signed angles and repeated-subtraction
 * modulo, plus two Android alert-dialog builders. Both dialog builders take their context from the
 * GameView singleton. The shop dialog's button forwards a message to the activity's handler rather
 * than acting itself.
 */
package brirovel.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.gallaria.fb.FingerbalanceActivity;
import com.gallaria.fb.GameView;
import com.gallaria.fb.physic.Vec2;

// Some useful general-purpose functions.
public class UtilFunc {


    public static float Clamp(float value, float min, float max) {

    	// The max test comes first, so Clamp(5,0,3) gives 3 and Clamp(-1,0,3) gives 0.
    	return (value > max ? max : ( value < min ? min : value));
    }

    public static float Max(float val1, float val2) {

        return (val1 > val2 ? val1 : val2);
    }

    public static int Max(int val1, int val2) {

    	return (val1 > val2 ? val1 : val2);
    }

    public static float Min(float val1, float val2) {

    	return (val1 < val2 ? val1 : val2);
    }

    public static int Min(int val1, int val2) {

    	return (val1 < val2 ? val1 : val2);
    }

    public static float Lerp(float val1, float val2, float scalar) {

    	// The scalar is not clamped: Lerp(2,4,0.5) gives 3, while scalar 2 extrapolates to 6.
    	return (1.f - scalar) * val1 + scalar * val2;
    }

    public static float SignedAngle2D(Vec2 v1, Vec2 v2) {

    	// Here dot holds the 2D cross product and det the dot product, so atan2 returns the angle
    	// from v1 to v2 in radians, positive counter-clockwise; v1=(1,0), v2=(0,1) gives π/2.
    	float   dot = v1.x * v2.y - v1.y * v2.x;
    	float   det = v1.x * v2.x + v1.y * v2.y;

    	return (float) Math.atan2(dot, det);
    }

    public static float Fmod(float a, float b) {
    	float   result = a;

    	// Subtracts only while result exceeds b: Fmod(7,3) gives 1, Fmod(6,3) gives 3, and a
    	// negative a comes back unchanged.
    	while(result > b)
    		result -= b;

    	return result;
    }

    // show a message box with a single button that closes it
    // for example: ShowMessageBox("Oups", "Something went wrong!", "Ok")
    public static void ShowMessageBox(String title, String info, String btnTitle) {

    	// GameView.GetInstance() must already return a view attached to a context.
    	AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(GameView.GetInstance().getContext());
    	dlgBuilder.setTitle(title);
    	dlgBuilder.setMessage(info);

    	dlgBuilder.setPositiveButton(btnTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
    	AlertDialog   dlg = dlgBuilder.create();
    	dlg.show();
    }

    public static void ShowShopBox(String title, String info, String btnTitle) {
    	AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(GameView.GetInstance().getContext());
    	dlgBuilder.setTitle(title);
    	dlgBuilder.setMessage(info);

    	dlgBuilder.setPositiveButton(btnTitle, new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
				Handler handler = FingerbalanceActivity.app.getHandler();
				// The button posts a message whose obj is "show_virtualgoods", leaving the
				// response to the activity's handler.
				Message msg = new Message();
				msg.obj = "show_virtualgoods";
    			handler.sendMessage(msg);
    		}
    	});
    	AlertDialog   dlg = dlgBuilder.create();
    	dlg.show();
    }
}
