/*
 * Sends log entries through a LogService obtained once from Venus.create in the constructor; each
 * addLog call queues the request and reports the outcome to the given listener.
 */
package com.obvavel.bean;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.service.LogService;

public class LogApi {
    private LogService serviece;

    public LogApi(){
        serviece = Venus.create(LogService.class);
    }

    public void addLog( String systemName, String logDes, ApiListener lis){
        serviece.addLog(systemName, logDes).enqueue(lis);
    }

}
