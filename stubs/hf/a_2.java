package hf;

import android.os.AsyncTask;

/** Stands for the file loader's background task (not served): runs one loader's fetch. */
public class a_2 extends AsyncTask<Void, Integer, kf.a_2> {
    private final b_2 loader;

    public a_2(b_2 loader) {
        this.loader = loader;
    }

    @Override
    protected kf.a_2 doInBackground(Void... params) {
        return loader.load();
    }

    @Override
    protected void onPostExecute(kf.a_2 result) {
        synchronized (b_2.f) {
            b_2.e.put(loader.b, result);
        }
        loader.b(result);
    }
}
