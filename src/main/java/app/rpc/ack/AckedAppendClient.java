package app.rpc.ack;

public class AckedAppendClient extends h.a.a.a.i implements
		AckedAppendIface {

	/**
	 * One protocol serves as both input and output.
	 */
	public AckedAppendClient(h.a.a.a.k.f_2 prot) {
		super(prot, prot);
	}

	/**
	 * Reads the reply. A reply without success set raises an exception with code 5.
	 */
	public Success ackedAppend() throws h.a.a.a.b_2 {
		AckedAppendResult _result = new AckedAppendResult();

		this.a(_result, "ackedAppend");
		if (_result.isSetSuccess()) {
			return _result.success;
		}
		throw new h.a.a.a.b_2(5,
				"ackedAppend failed: unknown result");
	}

	/**
	 * Sends the event, then waits for its reply on the same protocol.
	 */
	public Success ackedAppend(Evt evt) throws h.a.a.a.g_2 {
		this.send_ackedAppend(evt);
		return ackedAppend();
	}

	public void send_ackedAppend(Evt evt)
			throws h.a.a.a.g_2 {
		AckedAppendArgs _args = new AckedAppendArgs();
		_args.setEvt(evt);

		this.a("ackedAppend", _args);
	}
}
