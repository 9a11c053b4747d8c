package telvotor.Dialog;

public class ImportBOOSTFileDialog  {

}
