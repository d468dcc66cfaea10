/*
 * Opens the bundled weapon database staticDB.db at schema version 25 and looks up single weapon
 * rows by id. The constructor works out the app's databases directory, which
 * copyDatabaseFromAssets uses as the target of the asset copy. onCreate and onUpgrade do nothing,
 * so the weap table has to be present in the file already.
 */
package app.weapon.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class WeaponDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static and overwritten by every constructor call, so copyDatabaseFromAssets relies on a
     * helper having been constructed first.
     */
    public static String databasePath = "";
    public Context context = null;

    public void copyDatabaseFromAssets() {
        String outputFileName = databasePath + "staticDB.db";
        try (InputStream mInput = context.getAssets().open("staticDB.db");
             OutputStream mOutput = new FileOutputStream(outputFileName)) {
            // Copies in chunks of up to 1024 bytes until read() reports the end of the stream.
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            // The version is saved only after a complete copy, because any exception jumps past
            // this line and is swallowed.
            AppPrefs.instance.editor.putInt("staticDbVersion", 25).apply();

        } catch (Exception ignored) {

        }
    }

    public WeaponDatabaseHelper(Context context) {
        super(context, "staticDB.db", null, 25);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // On API 28 and later, write-ahead logging is turned off. All committed data then stays in
        // the single staticDB.db file instead of in side files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
    }

    public Cursor queryWeapon(int id) {
        // Returns a cursor positioned before the first row; the caller must move it and close it.
        return this.getReadableDatabase().rawQuery("SELECT * FROM weap WHERE id='" + id + "'", null);
    }

}
