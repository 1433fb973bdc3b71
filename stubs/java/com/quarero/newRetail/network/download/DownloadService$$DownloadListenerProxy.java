// Stand-in for the class that the Aria downloader's annotation processor (me.laoyuyu.aria:compiler,
// which Maven Central does not serve) generates from DownloadService's @Download handlers. Aria's
// register() finds it by name (the class name + "$$DownloadListenerProxy"), gives it the service and
// hands it the download task's events; it passes the task's end on to the annotated methods.
package com.quarero.newRetail.network.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

    private DownloadService service;

    @Override
    public void onTaskComplete(DownloadTask task) {
        service.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        service.taskFail(task, e);
    }

    @Override
    public void setListener(Object obj) {
        this.service = (DownloadService) obj;
    }
}
