package com.krishna.fileloader;

import android.os.AsyncTask;

import com.krishna.fileloader.pojo.LoadResult;

/** Stands for the file loader's background task (not served): runs one loader's fetch. */
public class FileLoadTask extends AsyncTask<Void, Integer, LoadResult> {
    private final FileLoader loader;

    public FileLoadTask(FileLoader loader) {
        this.loader = loader;
    }

    @Override
    protected LoadResult doInBackground(Void... params) {
        return loader.load();
    }

    @Override
    protected void onPostExecute(LoadResult result) {
        synchronized (FileLoader.requestLock) {
            FileLoader.results.put(loader.request, result);
        }
        loader.deliver(result);
    }
}
