package app.rpc.ack;

import org.apache.thrift.TEnum;

public enum Success implements TEnum
{
	OK(0)
	,ERR(1)
	,DENY(2)
	;

	private final int code;
	private Success(int code) {
		this.code = code;
	}

    /**
     * @return code
     */
    public int getValue()
    {
    	return code;
    }

    /**
     * The inverse of getValue(); any code other than 0, 1 or 2 returns null.
     */
    public static Success fromCode(final int code)
    {
    	switch(code)
    	{
    		case 0: return Success.OK;
    		case 1: return Success.ERR;
    		case 2: return Success.DENY;
    	}
    	return null;
    }
}
