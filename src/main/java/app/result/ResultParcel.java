/*
 * Parcelable that carries a result callback across processes as a binder. writeToParcel lazily
 * creates a ResultBinder once and writes it, while the Parcel constructor wraps the received
 * binder through ResultCallback.Stub.asInterface. Results that reach ResultBinder go to
 * onReceiveResult, either posted to handler or called directly on the calling thread.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultParcel implements Parcelable
{
	public static final Parcelable.Creator<ResultParcel> CREATOR = new Parcelable.Creator<ResultParcel>()
	{
		@Override
		public ResultParcel createFromParcel(Parcel in)
		{
			return new ResultParcel(in);
		}

		@Override
		public ResultParcel[] newArray(int size)
		{
			return new ResultParcel[size];
		}
	};

	public final Handler handler;
	/**
	 * Created lazily under the object lock in writeToParcel, so every write of the same object
	 * sends the same binder.
	 */
	public ResultCallback callback;

	public ResultParcel(Parcel in)
	{
		handler = null;
		// handler is null from this constructor, so ResultBinder calls onReceiveResult directly.
		callback = ResultCallback.Stub.asInterface(in.readStrongBinder());
	}

	/**
	 * Does nothing in this class, so delivered results are dropped unless a subclass overrides it.
	 */
	public void onReceiveResult(int resultCode, Bundle resultData)
	{

	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		// The lock stops two concurrent writes from each creating a separate binder.
		synchronized (this)
		{
			if (callback == null)
			{
				callback = new ResultBinder();
			}
			out.writeStrongBinder(callback.asBinder());
		}
	}

	public class DeliverTask implements Runnable
	{
		public final int resultCode;
		public final Bundle resultData;

		public DeliverTask(int resultCode, Bundle resultData)
		{
			this.resultCode = resultCode;
			this.resultData = resultData;
		}

		public void run()
		{
			onReceiveResult(resultCode, resultData);
		}
	}

	public class ResultBinder extends ResultCallback.Stub
	{
		public void deliverResult(int resultCode, Bundle resultData)
		{
			if (handler != null)
			{
				handler.post(new DeliverTask(resultCode, resultData));
			}
			else
			{
				onReceiveResult(resultCode, resultData);
			}
		}
	}
}
