package com.weldazo.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTProfileManager;

import org.junit.Test;

/** Packet-data commands as the program builds them for the terminal. */
public class PacketCommandsTest {

	/** A connection in static IP mode whose address was left empty sends an empty address field. */
	@Test
	public void staticModeWithoutAddressKeepsTheAddressField() throws Exception {
		UTProfileManager.getProfileManager().loadNeutralUTProfile();
		ConnectionInfo info = new ConnectionInfo("VPN", "Standard", 1, 0, "", "VPN", "0", "0", false, "dynamic", "static", "", "", "", false);
		info.updateAPN("web", "web", false);
		// The standard QoS as the shipped resource gives it: data compression 0, header compression 1 / not required 0.
		QOS qos = new QOS("3", "0", "0", "1500", "1E4", "1E5", "1E4", "1E5", "0", "0", "3", "1", "0", "0", "0", "0");
		CNMDataModel.getCNMDataModelInstance().setCurrentConnectionInfo(info);
		CNMDataModel.getCNMDataModelInstance().setPDPContext(new PDPContext("1", "", info, "P", "IP", null, qos, null));
		assertEquals("AT+CGDCONT=1,\"IP\",\"web\",,0,0", CGDCONTCommandBO.getInstance(CommandActionBO.CommandType.SET).getQueryString());
	}

	/** An APN with a password but no user name keeps the user name's place empty. */
	@Test
	public void passwordWithoutUserNameStaysInItsPlace() throws Exception {
		UTProfileManager.getProfileManager().loadNeutralUTProfile();
		ConnectionInfo info = new ConnectionInfo("VPN", "Standard", 1, 0, "", "VPN", "0", "0", false, "dynamic", "dynamic", "", "", "", false);
		info.updateAPN("web", "web", false);
		info.setPD1("");
		info.setPD2("secret");
		QOS qos = new QOS("3", "0", "0", "1500", "1E4", "1E5", "1E4", "1E5", "0", "0", "3", "1", "0", "0", "0", "0");
		CNMDataModel.getCNMDataModelInstance().setCurrentConnectionInfo(info);
		CNMDataModel.getCNMDataModelInstance().setPDPContext(new PDPContext("1", "", info, "P", "IP", null, qos, null));
		assertEquals("AT+CGDCONT=1,\"IP\",\"web\",,0,0,,\"secret\"", CGDCONTCommandBO.getInstance(CommandActionBO.CommandType.SET).getQueryString());
	}

	/** The default APN is set with its user name and password, without the "(Default)" mark. */
	@Test
	public void defaultApnIsSetWithItsCredentials() {
		CNMDataModel.getCNMDataModelInstance().setAPNObject(new APN("web(Default)", "bob", "pw", true));
		assertEquals("AT_IHDEFAPN=\"web\",\"bob\",\"pw\"", IHDEFAPNCommandBO.getInstance(CommandActionBO.CommandType.SET).getQueryString());
	}

	/** The bare SMS service command (EXEC) has its OK reply taken as success. */
	@Test
	public void bareSmsServiceCommandReplyIsTaken() {
		CommandBO cgsms = CGSMSCommandBO.getInstance(CommandActionBO.CommandType.EXEC);
		assertEquals("AT+CGSMS", cgsms.getQueryString());
		assertTrue(cgsms.processResponse("\r\nOK\r\n"));
		assertNotNull(SMSDataModel.getObject().getM_CGSMSResponse());
	}

	/** A SIM read the SIM rejects after one it answered leaves no data, not the earlier record. */
	@Test
	public void rejectedSimReadAfterAnAnsweredOneHasNoData() {
		CommandBO crsm = CRSMCommandBO.getInstance(CommandActionBO.CommandType.SET);
		crsm.processResponse("\r\n+CRSM: 144,0,\"6267616E\"\r\nOK\r\n");
		assertEquals("6267616E", UtilDataModel.getUTIlDataModelInstance().getCRSMResponse());
		crsm.processResponse("\r\n+CRSM: 106,130,\"\"\r\nOK\r\n");
		assertNull(UtilDataModel.getUTIlDataModelInstance().getCRSMResponse());
	}
}
