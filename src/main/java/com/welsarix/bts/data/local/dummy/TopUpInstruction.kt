/*
 * Supplies fixed top-up data for the app: a list of bank choices, and for each bank and channel
 * (internet banking, mobile banking, ATM, SMS) an ordered list of numbered steps in Indonesian.
 * Each instruction builder takes the user's number and inserts it into the step that names the
 * Virtual Account destination. In most builders the number follows a fixed prefix. The lowercase
 * codes in the method lists ("bni", "cimb", "bca", "other") match the suffixes of the builder
 * names. No state is kept, and every call builds a new list.
 */
package com.welsarix.bts.data.local.dummy

import com.welsarix.bts.R
import kotlin.collections.listOf

object TopUpInstruction {

  /**
   * These are the bank choices for general top-up. The last entry reuses the CIMB drawable and has
   * code "other"; the "Other" instruction lists send the transfer to CIMB Niaga.
   */
  fun getMethodTopUp() = listOf(
    Method(R.drawable.bni, "BNI", "bni"),
    Method(R.drawable.cimb, "CIMB", "cimb"),
    Method(R.drawable.bca, "BCA", "bca"),
    Method(R.drawable.cimb, "Bank Lain", "other")
  )

  /**
   * SMS top-up offers only BNI, which matches the single SMS builder, getInstructionSMSBNI.
   */
  fun getMethodSMSTopUp() = listOf(
    Method(R.drawable.bni, "BNI", "bni")
  )

  /**
   * This is the one builder that shows the number with no prefix. With number "12345", step 3
   * reads "(12345)", while the mobile and ATM BNI lists show "(8693 12345)".
   */
  fun getInstructionInternetBni(number: String) = listOf(
    Instruction("1", "Masuk ke website ibank.bni.co.id"),
    Instruction("2", "Pilih menu TRANSAKSI > VIRTUAL ACCOUNT BILLING."),
    Instruction("3", "Masukkan nomor Virtual Account Anda ($number) sebagai rekening tujuan."),
    Instruction("4", "Pilih rekening sumber Anda lalu klik LANJUT."),
    Instruction("5", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("6", "Dihalaman konfirmasi, masukan token Autentikasi untuk menyelesaikan transaksi Anda.")
  )

  /**
   * Step numbers are hand-written strings, so adding or removing a step means renumbering every
   * later one. In this list the amount is entered before the destination number.
   */
  fun getInstructionInternetCimb(number: String) = listOf(
    Instruction("1",
      "Login ke CIMB Click."),
    Instruction("2",
      "Pilih TRANSFER dan pilih rekening sumber pembayaran dibagian \"Transfer Dari\". Jangan Pilih \"Rekening Ponsel\"."),
    Instruction("3", "Masukkan Jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("4",
      "Dibagian pilihan \"Transfer Ke\", pilih Bank CIMB Niaga. Jangan Pilih \"Rekening Ponsel\"."),
    Instruction("5",
      "Masukkan nomor Virtual Account Anda (3929 $number) sebagai rekening tujuan lalu klik LANJUT."),
    Instruction("6", "Maskukan 6 digit mPIN Anda dan klik SUBMIT.")
  )

  /**
   * The BCA lists put the number after the fixed 10901 prefix and a space, so "12345" becomes
   * "10901 12345". The mobile and ATM BCA lists must keep the same prefix.
   */
  fun getInstructionInternetBCA(number: String) = listOf(
    Instruction("1", "Masuk ke website klik BCA."),
    Instruction("2", "Pilih menu TRANSAKSI DANA > TRANSAKSI KE BCA VIRTUAL ACCOUNT."),
    Instruction("3", "Masukkan nomor Virtual Account (10901 $number) sebagai rekening tujuan."),
    Instruction("4", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("5", "Ikuti instruksi untuk melanjutkan transaksi.")
  )

  /**
   * In this interbank route the user transfers to CIMB Niaga with bank code 022, using the same
   * 3929-prefixed number as the CIMB lists. A change to that prefix must therefore be made in
   * every CIMB and Other builder.
   */
  fun getInstructionInternetOther(number: String) = listOf(
    Instruction("1", "Masuk ke internet banking Anda."),
    Instruction("2", "Pilih menu TRANSFER."),
    Instruction("3", "Pilih menu TRANSFER KE BANK LAIN."),
    Instruction("4", "Pilih bank tujuan BANK CIMB Niaga (Kode bank 022)."),
    Instruction("5",
      "Masukkan nomor Virtual Account Anda (3929 $number) sebagai rekening tujuan."),
    Instruction("6", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("7", "Ikuti instruksi untuk menyelesaikan transaksi.")
  )

  /**
   * The mobile and ATM BNI steps both use the 8693 prefix, unlike the internet BNI list.
   */
  fun getInstructionMobileBni(number: String) = listOf(
    Instruction("1", "Masuk ke aplikasi mobile BNI Mobile Banking."),
    Instruction("2", "Pilih menu TRANSFER > VIRTUAL ACCOUNT BILLING."),
    Instruction("3", "Pilih \"Input baru\"."),
    Instruction("4",
      "Masukkan nomor Virtual Account Anda (8693 $number) sebagai rekening tujuan."),
    Instruction("5", "Masukkan jumlah pengisian saldo yang ingin dibayarkan lalu klik LANJUT."),
    Instruction("6",
      "Konfirmasi transaksi Anda dengan memasukan password mobile banking Anda.")
  )

  /**
   * This list has seven steps: the destination number is entered in step 4, and PIN entry comes
   * after confirmation.
   */
  fun getInstructionMobileCimb(number: String) = listOf(
    Instruction("1", "Masuk ke aplikasi Go Mobile."),
    Instruction("2",
      "Pilih menu TRANSFER lalu pilih Transfer ke Rekening CIMB Niaga Lainya."),
    Instruction("3", "Pilih rekening sumber pembayaran."),
    Instruction("4",
      "Masukkan nomor Virutal Account Anda (3929 $number) sebagai rekening tujuan."),
    Instruction("5", "Masukkan jumlah pengisian saldo yang ingin dibayarkan lalu klik LANJUT."),
    Instruction("6", "Konfirmasi pembayaran Anda."),
    Instruction("7", "Masukkan PIN Mobile Banking Anda.")
  )

  fun getInstructionMobileBCA(number: String) = listOf(
    Instruction("1", "Masuk ke aplikasi mobile m-BCA."),
    Instruction("2", "Pilih menu M-TRANSFER > BCA VIRTUAL ACCOUNT."),
    Instruction("3",
      "Masukkan nomor Virtual Account Anda (10901 $number) sebagai rekening tujuan."),
    Instruction("4", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("5", "Masukkan PIN m-BCA Anda."),
    Instruction("6", "Ikuti instruksi untuk menyelesaikan transaksi.")
  )

  /**
   * Apart from the first step's wording, this list matches the internet "Other" list, so the two
   * need to be edited together.
   */
  fun getInstructionMobileOther(number: String) = listOf(
    Instruction("1", "Masuk ke aplikasi mobile banking Anda."),
    Instruction("2", "Pilih menu TRANSFER."),
    Instruction("3", "Pilih menu TRANSFER KE BANK LAIN."),
    Instruction("4", "Pilih bank tujuan BANK CIMB Niaga (kode bank 022)."),
    Instruction("5",
      "Masukkan nomor Virtual Account Anda (3929 $number) sebagai rekening tujuan."),
    Instruction("6", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("7", "Ikuti instruksi untuk menyelesaikan transaksi.")
  )

  /**
   * The \n inside step 1 splits the message format onto a second line of the same step, instead of
   * making it a separate step.
   */
  fun getInstructionSMSBNI(number: String) = listOf(
    Instruction("1",
      "Ketik SMS dengan format:\nTRF[SPASI]NOMOR VIRTUAL ACCOUNT ANDA[SPASI]NOMINAL"),
    Instruction("2", "Kirim ke 3346.")
  )

  fun getInstructionAtmBNI(number: String) = listOf(
    Instruction("1", "Masukkan kartu ATM, pilih bahasa, dan masukan PIN BNI Anda."),
    Instruction("2",
      "Pilih menu MENU LAIN > TRANSFER > DARI REKENING TABUNGAN > VIRTUAL ACCOUNT BILLING."),
    Instruction("3",
      "Masukkan nomor Virtual Account Anda (8693 $number) sebagai rekening tujuan."),
    Instruction("4", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("5", "Konfirmasi transaksi Anda.")
  )

  /**
   * At the CIMB ATM the amount comes before the destination number and the source account after
   * it, which is the reverse of the mobile order.
   */
  fun getInstructionAtmCIMB(number: String) = listOf(
    Instruction("1", "Masukkan kartu ATM, pilih bahasa, dan masukan PIN CIMB Anda."),
    Instruction("2",
      "Pilih menu TRANSFER > Rekening CIMB Niaga/Rekening Ponsel Lain > Rekening CIMB Niaga lain."),
    Instruction("3", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("4",
      "Masukkan nomor Virtual Account Anda (3929 $number) sebagai rekening tujuan."),
    Instruction("5", "Pilih rekening sumber pembayaran."),
    Instruction("6", "konfirmasi pembayaran Anda.")
  )

  fun getInstructionAtmBCA(number: String) = listOf(
    Instruction("1", "Masukkan Karu ATM dan PIN BCA Anda."),
    Instruction("2",
      "Pilih menu TRANSAKSI LAINYA > TRANSFER > KE REKENING BCA VIRTUAL ACCOUNT."),
    Instruction("3",
      "Masukan nomor Virtual Account Anda (10901 $number) sebagai rekening tujuan"),
    Instruction("4", "Masukan jumlah pengisian pengisian saldo yang ingin dibayarkan."),
    Instruction("5", "Ikuti instruksi untuk menyelesaikan transaksi.")
  )

  /**
   * At an ATM the bank code 022 is typed in as its own step before the prefixed number.
   */
  fun getInstructionAtmOther(number: String) = listOf(
    Instruction("1", "Masukkan kartu ATM & PIN"),
    Instruction("2", "Pilih menu TRANSAKSI LAINNYA > TRANSFER > KE BANK LAIN."),
    Instruction("3", "Masukkan 022 (kode bank CIMB Niaga) sebagai tujuan."),
    Instruction("4",
      "Masukkan nomor Virtual Account Anda (3929 $number) sebagai rekening tujaun."),
    Instruction("5", "Masukkan jumlah pengisian saldo yang ingin dibayarkan."),
    Instruction("6", "Ikut instruksi untuk menyelesaikan transaksi")
  )

}
