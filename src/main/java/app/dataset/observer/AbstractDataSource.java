/*
 * Abstract source of a counted data set: subclasses supply getCount, while registerObserver
 * accepts an observer and only synchronizes on the instance.
 */
package app.dataset.observer;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class AbstractDataSource {

     public AbstractDataSource()
     {
         new DataSetObservable();
     }



     public abstract int getCount();


     public void registerObserver(DataSetObserver observer)
     {
         // Observers are not stored
         synchronized(this)
         {

         }

     }
    }
