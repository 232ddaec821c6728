/*
 * Holds five on/off choices for which kinds of component are chosen: BGAN, TCP accelerator,
 * firmware, help file and other software. Each choice is read through an is...Checked method and
 * changed one at a time through an update... method, which leaves the other four as they are.
 * isAnythingChecked joins all five with OR, so callers can tell whether any choice is set at all.
 */
package com.weldazo.update.bo;

public class CompInfoOptBO 
{
    private boolean m_bChkBGAN;     
    
    private boolean m_bChkTCPAcc;   
    
    private boolean m_bChkFirmware; 
    
    private boolean m_bChkHelpFile;
    
    private boolean m_bChkOthers;   
    
    
    /**
     * The parameter order differs from the field order: firmware comes first, then BGAN, TCP
     * accelerator, others and help file last, so callers must pass the flags in exactly that
     * order.
     */
    public CompInfoOptBO(boolean p_bChkFirmware, boolean p_bChkBGAN, boolean p_bChkTCPAcc, boolean p_bChkOthers,boolean p_bChkHelpFile)
    {
        m_bChkBGAN = p_bChkBGAN;
        m_bChkTCPAcc = p_bChkTCPAcc;
        m_bChkFirmware = p_bChkFirmware;
        m_bChkOthers = p_bChkOthers;
        m_bChkHelpFile = p_bChkHelpFile;
    }
    
    public boolean isBGANChecked()
    {
        return m_bChkBGAN;
    }
    
    public boolean isTCPAcceleratorChecked()
    {
        return m_bChkTCPAcc;
    }
    
    public boolean isFirmwareChecked()
    {
        return m_bChkFirmware;
    }
    
    public boolean isHelpFileChecked()
    {
        return m_bChkHelpFile;
    }
    
    public boolean is3rdPartySwChecked()
    {
        return m_bChkOthers;
    }
    
    public void updateFirmaware(boolean flag)
    {
        m_bChkFirmware = flag;
    }

    public void updateHelpFile(boolean flag)
    {
        m_bChkHelpFile = flag;
    }
    
    public void updateTCPAccelerator(boolean flag)
    {
        m_bChkTCPAcc = flag;
    }
    
    public void updateBGAN(boolean flag)
    {
        m_bChkBGAN = flag;
    }
    
    public void update3rdPartySw(boolean flag)
    {
        m_bChkOthers = flag;
    }
    
    public boolean isAnythingChecked()
    {
        return (isBGANChecked() || isFirmwareChecked() || isTCPAcceleratorChecked() || 
                        is3rdPartySwChecked() || isHelpFileChecked())? true : false;
    }
}
