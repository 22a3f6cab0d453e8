/*
 * Stand-in for the character-set library "iconv" that the camera QR scanner
 * (me.dm7 ZBarScannerView) loads before zbar. The scanner is a device (camera + zbar); on this
 * machine there is no camera, so nothing here is called: the library only has to load.
 */
void iconv_stand_in(void) {
}
