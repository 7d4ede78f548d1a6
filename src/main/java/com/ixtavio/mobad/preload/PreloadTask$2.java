package com.ixtavio.mobad.preload;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.service.TaskRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class PreloadTask$2
  implements Runnable
{
  public final PreloadTask this$0;
  public final int val$count;
  public final int val$timeoutMillis;
  public final String val$name;
  public final List val$list;
  
  public PreloadTask$2(PreloadTask paramPreloadTask, int paramInt1, int paramInt2, String paramString, List paramList)
  {
    this.this$0 = paramPreloadTask;
    this.val$count = paramInt1;
    this.val$timeoutMillis = paramInt2;
    this.val$name = paramString;
    this.val$list = paramList;
  }
  
  @Override
  public void run()
  {
    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.val$count + StringDecoder.decode("") + this.val$timeoutMillis + StringDecoder.decode("") + PreloadTask.access$000(this.this$0));
    try
    {
      if (this.this$0.getState() == 5)
      {
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        return;
      }
      // Wait up to the given timeout for the preload latch, then report the outcome
      boolean bool = PreloadTask.access$100(this.this$0).await(this.val$timeoutMillis, TimeUnit.MILLISECONDS);
      TaskRunner.post(new PreloadTask$2$1(this, bool));
    }
    catch (InterruptedException localInterruptedException)
    {
      LogTool.error("", "", localInterruptedException);
      TaskRunner.post(new PreloadTask$2$2(this));
    }
  }
}
