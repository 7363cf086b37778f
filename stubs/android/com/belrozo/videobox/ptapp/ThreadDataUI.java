// Stand-in for the meeting SDK's thread-data callback hub.
package com.belrozo.videobox.ptapp;

public class ThreadDataUI extends ListenerList<ThreadDataUI.IThreadDataUIListener> {
    public interface IThreadDataUIListener {
        void OnGetThreadData(IMProtos.ThreadDataResult result);
    }

    public static class SimpleThreadDataUIListener implements IThreadDataUIListener {
        @Override
        public void OnGetThreadData(IMProtos.ThreadDataResult result) {
        }
    }

    private static final ThreadDataUI INSTANCE = new ThreadDataUI();

    public static ThreadDataUI getInstance() {
        return INSTANCE;
    }
}
