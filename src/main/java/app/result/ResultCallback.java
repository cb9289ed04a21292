/*
 * Defines a Binder interface with a single one-way call, deliverResult, which carries an int
 * result code and an optional Bundle. Stub is the receiving side: its constructor registers it
 * under DESCRIPTOR, and onTransact unpacks an incoming parcel and calls the abstract
 * deliverResult. asInterface returns the object itself when the binder lives in this process and
 * otherwise wraps it in Proxy. Proxy writes the token, the code and a Bundle-presence flag in
 * exactly the order onTransact reads them back, so the two must be changed together.
 */
package app.result;

public interface ResultCallback extends android.os.IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements app.result.ResultCallback
	{
		/**
		 * Both sides must use the same descriptor string: the proxy writes it as the interface
		 * token, and enforceInterface rejects parcels whose token differs.
		 */
		private static final java.lang.String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

		/** Construct the stub at attach it to the interface. */
		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an android.support.v4.os.IResultReceiver interface,
		 * generating a proxy if needed.
		 */
		public static app.result.ResultCallback asInterface(android.os.IBinder obj)
		{
			if ((obj == null))
			{
				return null;
			}
			// A non-null result means the binder was attached in this process, so the caller gets
			// the object directly with no parceling.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof app.result.ResultCallback)))
			{
				return ((app.result.ResultCallback) iin);
			}
			return new app.result.ResultCallback.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			switch (code)
			{
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_deliverResult:
				{
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					android.os.Bundle _arg1;
					// Reads the 1/0 presence flag that Proxy.deliverResult writes ahead of the
					// Bundle; 0 means the Bundle was null and nothing follows it.
					if ((0 != data.readInt()))
					{
						_arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
					}
					else
					{
						_arg1 = null;
					}
					this.deliverResult(_arg0, _arg1);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements app.result.ResultCallback
		{
			/**
			 * Static fallback implementation, read through getDefaultImpl; it is used only when
			 * transact reports failure.
			 */
			public static app.result.ResultCallback defaultImpl;

			public android.os.IBinder remote;

			public Proxy(android.os.IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public android.os.IBinder asBinder()
			{
				return this.remote;
			}

			public void deliverResult(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					if ((resultData != null))
					{
						_data.writeInt(1);
						resultData.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}
					// FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel
					// is passed and nothing is read back.
					boolean _status = this.remote.transact(Stub.TRANSACTION_deliverResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
					// If transact returns false and a default implementation has been set, the
					// same arguments are delivered to it locally instead.
					if ((!_status && (app.result.ResultCallback.Stub.getDefaultImpl() != null)))
					{
						app.result.ResultCallback.Stub.getDefaultImpl().deliverResult(resultCode, resultData);
						return;
					}
				}
				finally
				{
					_data.recycle();
				}
			}
		}
		/**
		 * Transaction code for deliverResult; onTransact switches on this exact value.
		 */
		static final int TRANSACTION_deliverResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		public static app.result.ResultCallback getDefaultImpl()
		{
			return Stub.Proxy.defaultImpl;
		}
	}
	public void deliverResult(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException;
}
