/*
 * Renders the typed text to a transparent PNG and hands it to the composer in two steps, the
 * scratch file first and the static resultPending flag after it. The flag is set only once the
 * file has been written and closed, so a failed write leaves it unset and the composer adds
 * nothing.
 */
package com.melratix.weddingcouplephotosuit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The composer's text screen: the user types a text and confirms. The text, drawn on a transparent
 * bitmap, goes back through the composer's scratch file and resultPending, so the composer's
 * onResume adds it as a new sticker. An empty text adds nothing.
 */
public class EditTextActivity extends Activity {
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        editText = findViewById(R.id.auto_fit_edit_text);
        // Back leaves without writing a file or setting the flag.
        findViewById(R.id.lay_back_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.txt_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // Text of only spaces or newlines counts as empty.
                if (text.trim().length() > 0) {
                    try {
                        // If the folder cannot be made, opening the file throws and the catch
                        // skips the flag.
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Wedding Couple Photo Suit Erase");
                        dir.mkdirs();
                        FileOutputStream out = new FileOutputStream(new File(dir, "temporary_new_cut_out_tai.png"));
                        textBitmap(text).compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                        Cut_Out_Activity.resultPending = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
        });
    }

    /** The text's lines, white with a dark shadow so they read on any background. */
    public Bitmap textBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 40 sp, so the size follows the user's font scale.
        paint.setTextSize(40 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        // split drops trailing empty strings, so a closing newline adds no height.
        String[] lines = text.split("\n");
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this is the full height of one line.
        float lineHeight = metrics.descent - metrics.ascent;
        // Starts at 1 because a bitmap cannot have zero width.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        int pad = 8;
        // Two lines, the widest 300.4 px, at a line height of 50 px give 301 + 16 = 317 by 100 +
        // 16 = 116 pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width) + 2 * pad,
                (int) Math.ceil(lineHeight * lines.length) + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // Subtracting ascent puts the top of each line, not its baseline, at pad plus i line
            // heights.
            canvas.drawText(lines[i], pad, pad + i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }
}
