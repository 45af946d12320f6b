/*
 * Collects IApplication implementations and passes the Application's onCreate to each of them. The
 * constructor runs on the first call to ins() and loads implementations with ServiceLoader. If
 * that finds none, onCreate falls back to a services file in the app's assets. That file lists one
 * class name per line, and each class is created by reflection. Every collected instance then
 * receives onCreate in list order.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ServiceLoader;

public class ApplicationImpl {
    private static ApplicationImpl self;
    private ArrayList<IApplication> applications;

    /**
     * Creates the shared instance on the first call, which also runs the ServiceLoader scan; later
     * calls return that same instance.
     */
    static public ApplicationImpl ins(){
        if(self == null){
            self = new ApplicationImpl();
        }
        return self;
    }

    ApplicationImpl(){
        applications=new ArrayList<>();
        // ServiceLoader reads META-INF/services/com.fenrovan.yuki.sdkmerge.IApplication entries
        // from the classpath.
        ServiceLoader<IApplication> serviceLoader=ServiceLoader.load(IApplication.class);
        Iterator<IApplication> iter=serviceLoader.iterator();
        //初始化所有的IApplication-SPI
        while(iter.hasNext()){
            applications.add(iter.next());
        }
    }

    public void onCreate(Application application) {
        // The assets fallback runs only when ServiceLoader found nothing. Its result replaces the
        // list, so a later call with a non-empty list skips the fallback.
        if (applications.size() == 0) {
            applications = loadFromAssets(application);
            if (applications.size() == 0){
                Log.e(SDKMergeManager.Tag, "没有注入IApplication类？");
            }
        }
        for (IApplication app:applications){
            app.onCreate(application);
        }
    }

    private ArrayList<IApplication> loadFromAssets(Application application) {
        // 从Assets目录解析注解类
        // Gives "services/com.fenrovan.yuki.sdkmerge.IApplication" inside the assets directory.
        String fileName = String.format("services/%s", IApplication.class.getName());
        return readAssetsTxt(application, fileName);
    }


    /**
     * Each line is passed to Class.forName unchanged, so it must be a full class name with no
     * surrounding spaces. The class must implement IApplication and have an accessible no-argument
     * constructor.
     */
    public static ArrayList<IApplication> readAssetsTxt(Context context, String fileName) {
        ArrayList<IApplication>plugins=new ArrayList<>();
        try (InputStream is = context.getAssets().open(fileName)) {

            //Read file, one class name per line
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                plugins.add((IApplication) Class.forName(line).newInstance());
            }
        } catch (IOException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            // A missing asset file or an unknown class name ends reading at that point; instances
            // created before the failure stay in the returned list.
            e.printStackTrace();
        }
        return plugins;
    }
}
