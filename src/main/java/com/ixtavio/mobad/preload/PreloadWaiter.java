/*
 * Runs on the thread pool, started by PreloadTask.start. It returns at once if the task is already
 * stopped; otherwise it waits on the task's latch. The outcome goes to the task through
 * TaskRunner: PreloadFinishTask carries whether the latch reached zero in time, and
 * PreloadFailTask is posted if the wait is interrupted. count and list hold the same items that
 * sized the latch.
 */
package com.ixtavio.mobad.preload;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.service.TaskRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class PreloadWaiter
  implements Runnable
{
  public final PreloadTask task;
  public final int count;
  public final int timeoutMillis;
  public final String name;
  public final List list;
  
  public PreloadWaiter(PreloadTask task, int count, int timeoutMillis, String name, List list)
  {
    this.task = task;
    this.count = count;
    this.timeoutMillis = timeoutMillis;
    this.name = name;
    this.list = list;
  }
  
  @Override
  public void run()
  {
    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.count + StringDecoder.decode("") + this.timeoutMillis + StringDecoder.decode("") + PreloadTask.getId(this.task));
    try
    {
      // The state is checked only before the wait. A stop that happens during the wait is dropped
      // later by finish or fail.
      if (this.task.getState() == PreloadTask.STATE_STOPPED)
      {
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        return;
      }
      // Wait up to the given timeout for the preload latch, then report the outcome
      boolean finishedInTime = PreloadTask.getLatch(this.task).await(this.timeoutMillis, TimeUnit.MILLISECONDS);
      // For example, 3 items with 2 loaded after 5000 ms makes await return false, so the task
      // ends in STATE_TIMEOUT. An empty list gives a latch of 0, and await returns true at once.
      TaskRunner.post(new PreloadFinishTask(this, finishedInTime));
    }
    catch (InterruptedException e)
    {
      LogTool.error("", "", e);
      TaskRunner.post(new PreloadFailTask(this));
    }
  }
}
