/*
 * Wraps the ackedAppend remote call: it packs one Evt into an argument struct, sends it, then
 * reads the reply struct and returns its success value. ackedAppend runs the send and the receive
 * in that order on one protocol, so each send needs one receive before the next call.
 */
package app.rpc.ack;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class AckedAppendClient extends TServiceClient implements
		AckedAppendIface {

	public AckedAppendClient(TProtocol prot) {
		// The same protocol is passed as both input and output, so requests and replies share one
		// transport.
		super(prot, prot);
	}

	/**
	 * Reads the reply. A reply without success set raises a MISSING_RESULT TApplicationException.
	 */
	public Success recv_ackedAppend() throws TException {
		AckedAppendResult _result = new AckedAppendResult();

		// receiveBase reads the reply message and raises an exception message sent by the server
		// as a TApplicationException.
		this.receiveBase(_result, "ackedAppend");
		if (_result.isSetSuccess()) {
			return _result.success;
		}
		throw new TApplicationException(TApplicationException.MISSING_RESULT,
				"ackedAppend failed: unknown result");
	}

	public Success ackedAppend(Evt evt) throws TException {
		this.send_ackedAppend(evt);
		return recv_ackedAppend();
	}

	public void send_ackedAppend(Evt evt)
			throws TException {
		AckedAppendArgs _args = new AckedAppendArgs();
		_args.setEvt(evt);

		this.sendBase("ackedAppend", _args);
	}
}
