/*
 * Abstract page source for a paging container: subclasses create, identify, activate and destroy
 * page objects between startUpdate and finishUpdate, and can save and restore their state. Changes
 * reach listeners by two routes, the single observer set through setObserver and any number of
 * observers registered on the shared observable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base adapter that supplies pages to a paging container and notifies
 * its registered observers when the underlying data changes.
 */
public abstract class PageAdapter {
    public DataSetObserver observer;

    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(final View view, Object object);

    public abstract void startUpdate(ViewGroup container);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract Object instantiateItem(final ViewGroup container, final int position);

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);

    public int getItemPosition(Object object) {
        return -1;
    }

    public float getPageWidth(int position) {
        return 1.f;
    }

    public void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    /**
     * The single observer is called under the same lock that setObserver takes, so it cannot be
     * swapped mid-call. The observable is notified afterwards, outside that lock.
     */
    public void notifyDataSetChanged() {
        synchronized (this) {
            if (observer != null)
                observer.onChanged();
        }
        observable.notifyChanged();
    }
}
