/*
 * Working replacement for OkGo's DownloadManager (com.lzy.okgo.db), written for this project: keeps
 * every download's Progress in a file of the app's private storage, so the list outlives the
 * process.
 */
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;
    /**
     * Rows are kept in a serialized file in the app's files folder instead of OkGo's SQLite table,
     * and the whole map is rewritten on every replace or delete.
     */
    private final File file = new File(OkGo.getContext().getFilesDir(), "okgo_download.ser");
    private LinkedHashMap<String, Progress> map = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private DownloadManager() {
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                map = (LinkedHashMap<String, Progress>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // a download that was running when the last process ended is paused
        for (Progress progress : map.values()) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                progress.status = Progress.PAUSE;
            }
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(map.values());
    }

    public synchronized void replace(Progress progress) {
        map.put(progress.tag, progress);
        write();
    }

    public synchronized void delete(String tag) {
        map.remove(tag);
        write();
    }

    private void write() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(map);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
